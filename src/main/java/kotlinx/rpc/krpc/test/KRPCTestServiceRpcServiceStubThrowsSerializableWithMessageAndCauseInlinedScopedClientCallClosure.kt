/*
 * Wraps the throwsSerializableWithMessageAndCause request as a suspend function of a
 * CoroutineScope returning Unit: invoke packs message into the method's argument object and passes
 * the RPCCall, tagged with the stub's id, to the stub's client.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

// Body of the scoped client call made by the stub's throwsSerializableWithMessageAndCause.
class KRPCTestServiceRpcServiceStubThrowsSerializableWithMessageAndCauseInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = stub.__rpc_client
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "throwsSerializableWithMessageAndCause",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`throwsSerializableWithMessageAndCause$rpcMethod`(message),
            typeOf<KRPCTestService.`$rpcServiceStub`.`throwsSerializableWithMessageAndCause$rpcMethod`>(),
            typeOf<Unit>()
        )
        // The explicit Unit type argument is needed because the result is discarded, leaving
        // nothing from which it could be inferred.
        client.call<Unit>(call)
    }
}
