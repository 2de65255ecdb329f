// Stand-in for kotlinx.rpc core's RPCCall (the product's library is not used here):
// the one call that a client stub hands to its RPCClient, with the values the closures pass.
package kotlinx.rpc

import kotlin.reflect.KType

data class RPCCall(
    val serviceTypeString: String,
    val serviceId: Long,
    val callableName: String,
    val type: Type,
    val data: Any?,
    val dataType: KType,
    val returnType: KType,
) {
    enum class Type { Method }
}
