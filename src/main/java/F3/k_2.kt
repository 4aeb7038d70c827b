package F3

class k_2(val i: G3.i_2)
