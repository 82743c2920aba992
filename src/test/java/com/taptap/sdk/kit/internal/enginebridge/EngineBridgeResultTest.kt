/*
 * Checks that the success builder wraps content with code 0 and message "success", and the failure
 * builder uses code -1 and message "fail".
 */
package com.taptap.sdk.kit.internal.enginebridge

import org.junit.Assert.assertEquals
import org.junit.Test

class EngineBridgeResultTest {

    @Test
    fun successAndFailureResultsCarryTheirCodeMessageAndContent() {
        assertEquals(EngineBridgeResult(0, "success", "x"), EngineBridgeResultKt.generateBridgeSuccessResult("x"))
        assertEquals(EngineBridgeResult(-1, "fail", 7), EngineBridgeResultKt.generateBridgeFailureResult(7))
    }
}
