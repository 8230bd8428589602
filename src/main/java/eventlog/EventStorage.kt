package eventlog

/** Where the event log keeps what lasts across starts (its client id). */
interface EventStorage
