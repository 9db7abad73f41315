/*
 * This LiveData delivers each value set through setValue to only one observer callback. Observers
 * are wrapped so that each one passes a value on only after clearing the shared flag.
 */
package billie.drinkerman.low.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleInchAdapter<T>: MutableLiveData<T>(){
    // Set on each new value; the first observer callback clears it so a value is delivered only once
    private val delivering = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer {
            // With several observers, only the first to run wins the compareAndSet, so the others
            // skip the value.
            if (delivering.compareAndSet(true,false)){
                observer.onChanged(it)
            }
        })
    }
    override fun setValue(t: T?) {
        delivering.set(true)
        super.setValue(t)
    }
    /**
     * This raises an event with no payload, so observers receive null.
     */
    fun call(){
        value = null
    }
}
