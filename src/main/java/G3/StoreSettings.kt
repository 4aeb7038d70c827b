package G3

class StoreSettings(val d: Long)
