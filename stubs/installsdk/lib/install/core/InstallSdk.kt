// Stand-in for the install-attribution SDK (lib.install.core): it would hand back the parameters
// the install link carried (e.g. an invite code). That host is not rebuilt: no install data is
// ever available, so the callback gets none and an error.
package lib.install.core

import lib.install.core.model.InstallData
import lib.install.core.model.InstallError

object InstallSdk {

    @JvmStatic
    fun fetchInstallData(callback: (InstallData?, InstallError?) -> Unit) {
        callback(null, InstallError(-1, "install attribution is not available"))
    }
}
