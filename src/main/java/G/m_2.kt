package G

import B.s0_2
import java.util.concurrent.Executor

class m_2(@JvmField var a: Int, @JvmField val c: Executor, @JvmField val b: (s0_2) -> Unit)
