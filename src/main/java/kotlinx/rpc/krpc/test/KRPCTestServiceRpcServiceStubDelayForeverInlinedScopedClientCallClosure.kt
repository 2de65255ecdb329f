/*
 * Wraps the argument-free delayForever call as a suspending function of a CoroutineScope that asks
 * the stub's client for a Flow of Boolean.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

public class KRPCTestServiceRpcServiceStubDelayForeverInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
) : suspend (CoroutineScope) -> Flow<Boolean> {
    override suspend fun invoke(scope: CoroutineScope): Flow<Boolean> {
        val client = stub.__rpc_client

        // There are no arguments to carry, so the delayForever$rpcMethod value is passed as it is
        // rather than built from constructor fields.
        return client.call(
            RPCCall(
                "kotlinx.rpc.krpc.test.KRPCTestService",
                stub.__rpc_stub_id,
                "delayForever",
                RPCCall.Type.Method,
                KRPCTestService.`$rpcServiceStub`.`delayForever$rpcMethod`,
                typeOf<KRPCTestService.`$rpcServiceStub`.`delayForever$rpcMethod`>(),
                typeOf<Flow<Boolean>>(),
            ),
        )
    }
}
