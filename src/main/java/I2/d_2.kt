package I2

typealias d_2 = geocoding.InstanceManager
