package com.soltedor.fenvozo.net

// No-op error callback.
val ReportDataV3Callback: (String) -> Unit = {}
