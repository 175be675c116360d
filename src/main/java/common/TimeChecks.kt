package common

/**
 * True once more than [timeoutMs] milliseconds have passed since [lastTime] (epoch millis); a
 * never-set time of 0 has always expired.
 */
fun isTimeoutExpired(timeoutMs: Long, lastTime: Long): Boolean =
    System.currentTimeMillis() - lastTime > timeoutMs
