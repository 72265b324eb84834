/*
 * Mutable holder for the geolocation consent flag and three notification consent flags, all false
 * unless given.
 */
package com.tv5.afrique.model

class PermissionsSettings(var geolocationEnabled: Boolean = false,
                          var generalNotificationsEnabled: Boolean = false,
                          var newsNotificationsEnabled: Boolean = false,
                          var programsNotificationsEnabled: Boolean = false)
