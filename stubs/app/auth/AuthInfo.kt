// Firebase's MultiFactorInfo (a stand-in here) under the second name its list helper uses.
package app.auth

typealias AuthInfo = SecondFactorInfo
