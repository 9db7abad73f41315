/*
 * This activity shows the main layout and starts up the data layer. The database is initialised
 * synchronously, and then the repository is initiated inside a lifecycle-bound coroutine.
 */
package billie.drinkerman.low

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import billie.drinkerman.low.data.MineDataBase
import billie.drinkerman.low.data.MineRepository
import kotlinx.coroutines.launch

class oLomarioDups : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Consts.cat = "addons"
        setContentView(R.layout.activity_main)
        // This runs before the coroutine is launched, so the database is ready when initiate
        // starts.
        MineDataBase.init(applicationContext)
        lifecycleScope.launch {
            println("YES")
            MineRepository.initiate(application)
        }
    }

    /**
     * Back always finishes this activity, without any other handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
