// Stand-in for the work plugin's reply wrapper: a completion callback that answers a Dart message.
package r2

import io.flutter.plugin.common.BasicMessageChannel

class q_2(reply: BasicMessageChannel.Reply, n: Int) : Q2.T_2(reply, n)
