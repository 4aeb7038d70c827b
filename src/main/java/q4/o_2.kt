package q4

typealias o_2 = h_2
