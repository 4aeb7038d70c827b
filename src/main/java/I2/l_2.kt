package I2

class l_2(val lowerLatitude: Double, val lowerLongitude: Double, val upperLatitude: Double, val upperLongitude: Double)
