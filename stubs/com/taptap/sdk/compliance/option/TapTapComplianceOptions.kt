// Stand-in for the platform SDK's compliance options: the two switches the game passes (the stand-in checks none).
package com.taptap.sdk.compliance.option

class TapTapComplianceOptions(val first: Boolean, val second: Boolean)
