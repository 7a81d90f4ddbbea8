package com.vk.api.sdk.utils.log

/**
 * Logger interface
 */
interface Logger {
    /**
     * Declaration order is the severity order the logger compares by; NONE last silences
     * everything.
     */
    enum class LogLevel {

        /**
         * Verbose log level
         */
        VERBOSE,

        /**
         * Debug log level
         */
        DEBUG,

        /**
         * Warning log level
         */
        WARNING,

        /**
         * Error log level
         */
        ERROR,

        /**
         * Nothing log level
         */
        NONE
    }
}
