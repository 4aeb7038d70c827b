package C3

enum class c_2 { REASON_UNKNOWN, MESSAGE_TOO_OLD }
