/*
 * Gson fills this session payload from snake_case keys; the breeder ID and nested user data may be
 * absent.
 */
package com.zentalix.breederworks.launcher.data.model

import com.google.gson.annotations.SerializedName

data class SessionData(
    @SerializedName("user_id")
    val userId: Int,
    
    @SerializedName("breeder_id")
    val breederId: Int?,
    
    @SerializedName("user_data")
    val userData: UserData?
)
