/*
 * Schedules a JobScheduler job for a transport context. The job id is derived from the backend
 * name, priority and extras. Those values are stored with the attempt number in the job's extras
 * for the service to read.
 */
package scheduling

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.util.Base64

class WorkScheduler(private val context: Context, private val service: ComponentName) {
    fun schedule(transportContext: z3.TransportContext, attemptNumber: Int, force: Boolean) {
        val scheduler = context.getSystemService(JobScheduler::class.java)!!
        // List.hashCode over the name, the ordinal and the extras' content hash gives equal
        // contexts the same id, so each context maps to one job slot. Different contexts may still
        // collide.
        val id = listOf(transportContext.backendName, transportContext.priority.ordinal, transportContext.extras?.contentHashCode()).hashCode()
        // Without force, an already pending job with this id wins and the call returns. With
        // force, schedule replaces any job with the same id.
        if (!force && scheduler.allPendingJobs.any { it.id == id }) return
        val extras = PersistableBundle()
        extras.putString("backendName", transportContext.backendName)
        extras.putInt("priority", transportContext.priority.ordinal)
        extras.putInt("attemptNumber", attemptNumber)
        // Extras are stored as Base64 text without line breaks; null extras leave the key absent.
        transportContext.extras?.let { extras.putString("extras", Base64.encodeToString(it, Base64.NO_WRAP)) }
        // NETWORK_TYPE_ANY makes the job wait for any network connection.
        scheduler.schedule(JobInfo.Builder(id, service).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(extras).build())
    }
}
