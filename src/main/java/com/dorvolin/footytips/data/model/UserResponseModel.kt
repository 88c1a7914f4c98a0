/*
 * Holds a message, an unread message count and a user model.
 */
package com.dorvolin.footytips.data.model

class UserResponseModel(
    val message: String,
    val unreadMessages: Int,
    val user: UserModel
)
