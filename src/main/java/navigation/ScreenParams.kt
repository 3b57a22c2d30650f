package navigation

/** The code screen's sign-in details. */
typealias LoginParams = MfaScreen.Params

/** The signed-in account that the apps screen opens with. */
typealias RegistrationParams = DeviceScreen.Params
