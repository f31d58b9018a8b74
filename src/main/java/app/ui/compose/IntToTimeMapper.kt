package app.ui.compose

object IntToTimeMapper : (Any?) -> o1.r_2 {
    override fun invoke(o: Any?): o1.r_2 {
        // Only false takes the fallback; null or a non-Int fails the cast.
        if (o != false) {
            return o1.r_2(o1.g0_2.c(o as Int))
        } else {
            return o1.r_2(o1.r_2.i)
        }
    }
}
