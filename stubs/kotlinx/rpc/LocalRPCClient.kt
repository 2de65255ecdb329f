// Stand-in for the product's kRPC client and server with their transport (not used here):
// answers each RPCCall in process, by calling the named function of the service registered
// under the call's service type name, with the arguments that the call's data carries.
package kotlinx.rpc

import java.lang.reflect.InvocationTargetException
import kotlin.reflect.full.callSuspend
import kotlin.reflect.full.functions
import kotlin.reflect.full.memberProperties

class LocalRPCClient(private val services: Map<String, Any>) : RPCClient {
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> call(call: RPCCall): T {
        val service = services.getValue(call.serviceTypeString)
        val function = service::class.functions.first { it.name == call.callableName }
        val data = call.data!!
        val arguments = function.parameters.drop(1).map { parameter ->
            data::class.memberProperties.first { it.name == parameter.name }.getter.call(data)
        }
        return try {
            function.callSuspend(service, *arguments.toTypedArray()) as T
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
