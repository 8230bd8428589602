package di

/** Holds what a screen was given from outside before its injection runs. */
class DependencyHolder
