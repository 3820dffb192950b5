package com.calravex.calravex.common.dependencies

// Java-style getters of the vars in Routes.kt, kept in their own file: beside the var, the JVM
// names would clash with its property getter.
fun getRouter() = router
