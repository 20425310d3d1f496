// Stand-in for the webview plugin's holders of pigeon_newInstance completion callbacks.
package Q2

class f_2(@JvmField val d: (Result<Unit>) -> Unit)

class g_2(@JvmField val d: (Result<Unit>) -> Unit)

class h_2(@JvmField val d: (Result<Unit>) -> Unit)

class i_2(@JvmField val d: (Result<Unit>) -> Unit)

class j_2(@JvmField val d: (Result<Unit>) -> Unit)

class k_2(@JvmField val d: (Result<Unit>) -> Unit)

class l_2(@JvmField val d: (Result<Unit>) -> Unit)
