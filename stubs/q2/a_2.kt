// Stand-in for the work plugin's reply wrapper: a completion callback that answers a Dart message.
package q2

import io.flutter.plugin.common.BasicMessageChannel

class a_2(n: Int, reply: BasicMessageChannel.Reply) : Q2.T_2(reply, n)
