package uimodel

import alert.AlertModel2

/**
 * The alert an API error carries, as the alert dialog shows it: a missing title or message
 * becomes empty text.
 */
fun AlertModel2.map(): AlertModel2 = AlertModel2(title.orEmpty(), message.orEmpty())
