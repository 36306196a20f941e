/*
 * Holds a call's outcome: Success wraps typed data, Error carries a code, message and text;
 * toString prints either form.
 */
package com.cts.ihttp.result

sealed class ApiResult<out T> {

    data class Success<T>(val data: T) : ApiResult<T>()

    data class Error(val code: Int, val mes: String, val data: String) : ApiResult<Nothing>()

    override fun toString() = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[code =$code,mes=$mes,data = $data]"
    }
}
