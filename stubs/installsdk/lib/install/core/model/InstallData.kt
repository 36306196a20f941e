// Stand-in for the install-attribution SDK's result (lib.install.core.model): the JSON string of
// the parameters the install link carried.
package lib.install.core.model

class InstallData(val data: String)
