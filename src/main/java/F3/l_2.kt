package F3

import scheduling.WorkScheduler

class l_2(val b: G3.i_2, val c: WorkScheduler)
