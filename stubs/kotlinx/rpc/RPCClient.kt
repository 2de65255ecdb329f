// Stand-in for kotlinx.rpc core's RPCClient (the product's library is not used here):
// what a client stub sends each RPCCall through.
package kotlinx.rpc

interface RPCClient {
    suspend fun <T> call(call: RPCCall): T
}
