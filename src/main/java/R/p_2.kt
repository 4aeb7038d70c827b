package R

typealias p_2 = processing.SurfaceOutputImpl
