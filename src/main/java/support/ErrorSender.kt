package support

import android.util.Log
import errors.ChannelError

object ErrorSender {
    fun send(error: ChannelError) {
        Log.e("ErrorSender", "${error.code}: ${error.message} ${error.details}")
    }
}
