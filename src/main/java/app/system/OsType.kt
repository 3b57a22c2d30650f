/*
 * Names the two desktop operating systems, Windows and Mac, as constants.
 */
package app.system

enum class OsType { WINDOWS, MAC }
