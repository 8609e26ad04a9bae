/*
 * Gson fills this user profile from camelCase keys, unlike the snake_case keys in SessionData;
 * every field except userId may be null, including the permissions list.
 */
package com.zentalix.breederworks.launcher.data.model

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("userId")
    val userId: Int,
    
    @SerializedName("name")
    val name: String?,
    
    @SerializedName("email")
    val email: String?,
    
    @SerializedName("breederId")
    val breederId: Int?,
    
    @SerializedName("breederName")
    val breederName: String?,
    
    @SerializedName("permissions")
    val permissions: List<String>?
)
