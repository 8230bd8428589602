package feature

/** What a screen feature (such as the order-updated dialogs) is built with; the features read nothing from it yet. */
class FeatureDependency
