/*
 * A mutable access token paired with a mutable bearer string.
 */
package model

interface Token {
    var accessToken: String
    var bearer: String
}
