package kotlinx.rpc.krpc.test

/**
 * Wraps one Int, which defaults to 0 when no value is given.
 */
data class TestClass(val value: Int = 0)
