// Stand-in for the work plugin's reply wrapper: a completion callback that answers a Dart message.
package q2

class a_2(n: Int, reply: G2.a_2) : Q2.T_2(reply, n)
