package app.util

import k.i.d

// Shared singleton marker instance.
object NullValue : d.b_2<Any>
