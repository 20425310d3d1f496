// Stand-in for the work plugin's reply wrapper: a completion callback that answers a Dart message.
package r2

class q_2(reply: G2.a_2, n: Int) : Q2.T_2(reply, n)
