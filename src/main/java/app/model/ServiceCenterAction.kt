package app.model

/** What a tap on a service-centre row means: the centre is chosen. */
enum class ServiceCenterAction {
    SELECT
}
