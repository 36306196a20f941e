// Stand-in for the install-attribution SDK's error (lib.install.core.model).
package lib.install.core.model

class InstallError(val code: Int, val message: String?)
