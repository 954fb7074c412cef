package inputcontrols

/** Kind of a CustomAlertDialog: ERROR colours its title. */
enum class AlertType { DEFAULT, ERROR }
