/*
 * Resolves host names for OkHttp by trying Google and then Cloudflare DNS-over-HTTPS JSON
 * endpoints, then the system resolver, and keeps the results in an in-memory cache that expires
 * two minutes after each write. lookup checks a ten-second negative cache of recent failures
 * first, then the address cache, and only then starts a shared resolution task, so concurrent
 * callers for one host wait on the same future. An entry close to expiry triggers at most one
 * background refresh per host, gated by a set of refreshing hosts and a per-host last-refresh
 * time. Failed or slow resolutions fall back to the system resolver and can return an empty list
 * instead of throwing.
 */
package com.soltedor.fenvozo.net.client

import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.network.entity.DnsIpCacheEntity
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Dns

class MultiDnsManager : Dns {

    /**
     * Four-thread pool that runs both the first resolution of a host and the background refreshes
     * of near-expiry entries.
     */
    private val mExecutor = Executors.newFixedThreadPool(4)

    private val mIpExecutor = Executors.newFixedThreadPool(4)

    /**
     * Unbounded pool for the HTTP queries, so a blocking query never waits for a free thread in
     * mExecutor.
     */
    private val mDohExecutor = Executors.newCachedThreadPool()

    /**
     * Host name to addresses plus an absolute expiry time in epoch milliseconds; every successful
     * resolution path overwrites the entry.
     */
    private val mIpCache = ConcurrentHashMap<String, DnsIpCacheEntity>()

    private val mLookupCounter = AtomicInteger(0)

    /**
     * Used as a concurrent set: a key is present only while a background refresh for that host is
     * running.
     */
    private val mRefreshingSet = ConcurrentHashMap<String, Boolean>()

    private val mLastRefreshTimeMap = ConcurrentHashMap<String, Long>()

    /**
     * Holds the one pending resolution per host so that simultaneous lookups share it; the task
     * removes its own key when it finishes, whether it succeeds or fails.
     */
    private val inFlightRequests = ConcurrentHashMap<String, CompletableFuture<List<InetAddress>>>()

    /**
     * Host name to the time of its last failed resolution; entries older than NEGATIVE_CACHE_TTL
     * are removed on the next lookup of that host.
     */
    private val mNegativeCache = ConcurrentHashMap<String, Long>()


    /**
     * Returns cached addresses when they are still valid, otherwise waits up to TIME_OUT + 500 ms
     * for a shared resolution; on failure it records the host as failed and returns whatever the
     * system resolver gives, possibly an empty list.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        val traceId = getTraceId()
        val fetchDns = isFetchDns(traceId)
        log("[$traceId] Start lookup「$hostname」是否采用DNS策略{$fetchDns}")

        // A failure under 10 s old skips DoH entirely, e.g. a failure at t=100000 routes every
        // lookup until t=109999 straight to the system resolver.
        mNegativeCache[hostname]?.let { lastFailTime ->
            if (System.currentTimeMillis() - lastFailTime < NEGATIVE_CACHE_TTL) {
                log("[$traceId] 负缓存命中，使用系统DNS: $hostname")
                return getSystemDnsWithFallback(hostname, traceId)
            }
            mNegativeCache.remove(hostname)
        }

        /* ---------- 1️⃣ 优先复用缓存 ---------- */
        val now = System.currentTimeMillis()
        mIpCache[hostname]?.takeIf { now < it.expireAt }?.let { entity ->
            val addrs = entity.addresses
            log("[$traceId] 使用缓存IP：$hostname -> $addrs")
            val lastRefreshTime = mLastRefreshTimeMap[hostname] ?: 0L
            // Example: an entry written at t=0 expires at 120000, so a lookup at 95000 sees 25000
            // ms left and counts as near expiry.
            val isNearExpire = entity.expireAt - now < 30_000L   // 距过期 < 30s
            isNearExpire.let {
                log("[$traceId] 缓存是否快过期了：$it")
                // A refresh needs both conditions; with no recorded refresh lastRefreshTime is 0,
                // so the first near-expiry lookup always passes the interval check.
                if (it && now - lastRefreshTime > 60_000L) {
                    // putIfAbsent returns null only for the first caller, so only one refresh task
                    // is submitted per host even under concurrent lookups.
                    if (mRefreshingSet.putIfAbsent(hostname, true) == null) {
                        mLastRefreshTimeMap[hostname] = now
                        mExecutor.submit {
                            try {
                                log("[$traceId] ------开始查询------")
                                fetchAndUpdateHealthyIps(traceId, hostname, fetchDns)
                            } catch (e: Exception) {
                                log("[$traceId] ------查询异常------$e")
                            } finally {
                                log("[$traceId] ------查询结束------")
                                mRefreshingSet.remove(hostname)
                            }
                        }
                    }
                } else {
                    log("[$traceId] 跳过异步刷新，未到最小间隔: ${now - lastRefreshTime}ms")
                }
            }
            // The stale-but-valid addresses are returned immediately; the refresh only replaces
            // the cache entry for later lookups.
            return addrs
        }

        /* ---------- 2️⃣ 没缓存：异步刷新，主线程只等一次 ---------- */
        val future = inFlightRequests.computeIfAbsent(hostname) {
            CompletableFuture.supplyAsync({
                try {
                    fetchAndUpdateHealthyIps(traceId, hostname, fetchDns)
                } catch (e: Exception) {
                    // Marking the failure here as well means the host enters the negative cache
                    // even when no caller is still waiting on the future.
                    mNegativeCache[hostname] = System.currentTimeMillis()
                    log("[$traceId] CompletableFuture：$hostname failed-> $e")
                    throw ConnectException("net work failed to connect $hostname")
                } finally {
                    inFlightRequests.remove(hostname)
                }
            }, mExecutor)
        }

        return try {
            // Four sequential DoH queries can each take up to 2.5 s, longer than this wait; the
            // task keeps running after the wait gives up and may still fill mIpCache afterwards.
            future.get(TIME_OUT + 500, TimeUnit.MILLISECONDS)!!
        } catch (e: Exception) {
            log("[$traceId] lookup 失败：$hostname -> $e")
            // 设置负缓存，然后使用系统DNS兜底
            mNegativeCache[hostname] = System.currentTimeMillis()
            return getSystemDnsWithFallback(hostname, traceId)
        }
    }

    /**
     * Tries the sources in a fixed order and returns at the first non-empty result, writing it to
     * mIpCache with a DEFAULT_TTL expiry before returning; only the system step can throw.
     */
    private fun fetchAndUpdateHealthyIps(
        traceId: Int,
        hostname: String,
        isFetchDns: Boolean
    ): List<InetAddress> {

        // 1️⃣ Google DoH
        if (isFetchDns) {
            try {
                val googleURLStr = "https://dns.google/resolve?name=$hostname&type=A"
                val googleURLStr2 = "https://dns.google/resolve?name=$hostname&type=AAAA"
                // A and AAAA answers are concatenated, IPv4 first; the result is empty only if
                // both queries yield nothing.
                val googleIps = queryDoH(hostname, googleURLStr) + queryDoH(hostname, googleURLStr2)
                if (googleIps.isNotEmpty()) {
                    mIpCache[hostname] =
                        DnsIpCacheEntity(googleIps, System.currentTimeMillis() + DEFAULT_TTL)

                    scheduleAsyncHealthCheck(hostname, googleIps)
                    log("[$traceId] 通过「Google DoH」解析「$hostname」获取到ip：$googleIps")
                    reportDns(
                        DNS_GOOGLE,
                        "success",
                        "google/dns/$hostname/$googleIps"
                    )
                    return googleIps
                }
            } catch (e: Exception) {
                log("[$traceId] Google DoH 获取失败：$e")
            }

        }

        // 2️⃣ Cloudflare DoH
        if (isFetchDns) {
            try {
                val cloudflareURLStr =
                    "https://cloudflare-dns.com/dns-query?name=$hostname&type=A"
                val cloudflareURLStr2 =
                    "https://cloudflare-dns.com/dns-query?name=$hostname&type=AAAA"
                val cloudflareIps =
                    queryDoH(hostname, cloudflareURLStr) + queryDoH(hostname, cloudflareURLStr2)
                if (cloudflareIps.isNotEmpty()) {
                    mIpCache[hostname] =
                        DnsIpCacheEntity(
                            cloudflareIps,
                            System.currentTimeMillis() + DEFAULT_TTL
                        )
                    scheduleAsyncHealthCheck(hostname, cloudflareIps)
                    log("[$traceId] 通过「Cloudflare DoH」解析「$hostname」获取到ip：$cloudflareIps")
                    reportDns(
                        DNS_CLOUDFLARE,
                        "success",
                        "cloudflare/dns/$hostname/$cloudflareIps"
                    )
                    return cloudflareIps
                }
            } catch (e: Exception) {
                log("[$traceId] Cloudflare DoH 获取失败：$e")
            }
        }

        // 3️⃣ 系统 DNS
        return try {
            // Reached when both DoH sources return empty lists, since queryDoH turns its own
            // errors into empty results.
            val systemIps = Dns.SYSTEM.lookup(hostname)
            if (systemIps.isEmpty()) {
                log("[$traceId] System DNS 获取失败<1>：system unable to resolve host")
                // This exception is caught just below and rethrown with a different message.
                throw UnknownHostException("returned no addresses $hostname")
            }
            mIpCache[hostname] =
                DnsIpCacheEntity(
                    systemIps,
                    System.currentTimeMillis() + DEFAULT_TTL
                )
            log("[$traceId] 通过「System DNS」解析「$hostname」获取到ip：$systemIps")

            scheduleAsyncHealthCheck(hostname, systemIps)
            reportDns(
                DNS_SYSTEM,
                "success",
                "system/dns/$hostname/$systemIps"
            )
            systemIps
        } catch (e: Exception) {
            log("[$traceId] System DNS 获取失败<2>：${e.message ?: ""}")
            // Errors are normalised to three types carrying the host name, so callers see
            // UnknownHostException, SocketTimeoutException or ConnectException.
            if (e is UnknownHostException) {
                throw UnknownHostException("unable to resolve host $hostname")
            } else if (e is SocketTimeoutException) {
                throw SocketTimeoutException("net work failed to connect $hostname")
            } else {
                throw ConnectException("net work failed to connect $hostname")
            }
        }
    }

    /**
     * 系统DNS降级策略
     * 当DNS请求失败时，使用系统DNS作为最后一道防线
     */
    private fun getSystemDnsWithFallback(hostname: String, traceId: Int): List<InetAddress> {
        // Unlike fetchAndUpdateHealthyIps, this never throws; an empty or failed system lookup
        // yields an empty list and leaves mIpCache untouched.
        return try {
            val systemIps = Dns.SYSTEM.lookup(hostname)
            val finalIps = if (systemIps.isNotEmpty()) {
                mIpCache[hostname] = DnsIpCacheEntity(
                    systemIps,
                    System.currentTimeMillis() + DEFAULT_TTL
                )
                log("[$traceId] 系统DNS降级成功: $hostname -> $systemIps")
                systemIps
            } else {
                log("[$traceId] 系统DNS返回空结果: $hostname")
                emptyList()
            }
            finalIps
        } catch (fallbackException: Exception) {
            log("[$traceId] 系统DNS也失败: $hostname -> $fallbackException")
            emptyList() // 返回空列表
        }
    }

    /* ================= 工具方法 ================= */

    private fun getTraceId(): Int {
        // The trace id only tells log lines of one lookup apart in test builds; otherwise every
        // lookup gets 0.
        return if (DebugTool.isCanTest()) mLookupCounter.incrementAndGet() else 0
    }

    /**
     * Always returns true, so both DoH sources are always tried before the system resolver.
     */
    private fun isFetchDns(traceId: Int): Boolean {
        return true
    }

    /**
     * Runs one DoH query and returns the parsed addresses; any timeout or error is logged, the
     * task is cancelled with interruption, and an empty list is returned.
     */
    private fun queryDoH(
        hostname: String,
        url: String,
        timeout: Long = TIME_OUT
    ): List<InetAddress> {

        // Queries run on their own pool, apart from the lookup and refresh tasks that wait on them.
        val future = mDohExecutor.submit(Callable {
            log("开启异步查询DoH... $url")
            val conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            // Connect and read timeouts are each TIME_OUT, while the outer wait allows TIME_OUT +
            // 500 ms for the whole task.
            conn.connectTimeout = timeout.toInt()
            conn.readTimeout = timeout.toInt()
            conn.setRequestProperty("Accept", "application/dns-json")

            try {
                conn.inputStream.bufferedReader().use { reader ->
                    val json = reader.readText()
                    val regex = Regex("\"data\":\"([0-9a-fA-F:.]+)\"")

                    regex.findAll(json)
                        .mapNotNull { matchResult ->
                            matchResult.groupValues.getOrNull(1)?.let { ip ->
                                try {
                                    // Values that do not parse as an address are dropped instead
                                    // of failing the whole response.
                                    InetAddress.getByName(ip)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        }
                        .toList()
                }
            } finally {
                conn.disconnect()
            }
        })

        return try {
            future.get(timeout + 500, TimeUnit.MILLISECONDS)!!
        } catch (e: TimeoutException) {
            log("查询DoH超时 -> $hostname, url=$url")
            future.cancel(true)
            emptyList()
        } catch (e: Exception) {
            log("查询DoH失败 -> $hostname, url=$url, error=$e")
            future.cancel(true)
            emptyList()
        }
    }

    // ----------------------- Report 上报 -----------------------
    private fun reportDns(code: Int, msg: String, content: String) {
        // isDnsSuccess lives in the companion object, so only the first successful resolution
        // across all instances is reported and later calls return here.
        if (isDnsSuccess) return
        isDnsSuccess = true
        ReportApiErrorUseCase.reportError(
            System.currentTimeMillis(),
            code,
            msg,
            content
        )
    }


    // ----------------------- 异步探测 -----------------------
    private fun scheduleAsyncHealthCheck(
        hostname: String,
        ips: List<InetAddress>,
        port: Int = 443
    ) {
    }

    private fun runAsyncHealthCheck(ips: List<InetAddress>, hostname: String, port: Int) {
        try {
            val topIps = ips.take(4) // 只测前4个

            log("开启异步检测IP...")

            val futures = topIps.map { ip ->
                mIpExecutor.submit<Pair<InetAddress, Long>> {
                    ip to testLatency(ip, port)
                }
            }
            val withLatency = futures
                .mapNotNull { future ->
                    try {
                        future.get(TIME_OUT, TimeUnit.MILLISECONDS)
                    } catch (e: Exception) {
                        null
                    }
                }
                .sortedBy { it.second }          // 延迟从小到大排序
                .map { it.first }                // 只拿 IP

            if (withLatency.isNotEmpty()) {
                mIpCache[hostname] =
                    DnsIpCacheEntity(withLatency, System.currentTimeMillis() + DEFAULT_TTL)

                log("异步更新缓存(健康IP)：$hostname -> $withLatency")
            } else {
                log("异步健康检测结果为空：$hostname")
            }

            log("异步健康检测结束：$hostname")

        } catch (e: Exception) {

            log("异步健康检测结束：$hostname")
            log("异步健康检测失败：$hostname -> $e")

        } finally {
            mRefreshingSet.remove(hostname)
        }
    }

    private fun testLatency(ip: InetAddress, port: Int): Long {
        return try {
            val start = System.nanoTime()
            Socket().use { it.connect(InetSocketAddress(ip, port), TIME_OUT.toInt()) }
            val end = System.nanoTime()
            TimeUnit.NANOSECONDS.toMillis(end - start)
        } catch (e: Exception) {
            Long.MAX_VALUE
        }
    }

    companion object {
        // 全局静态变量
        var isDnsSuccess = false

        // ============ DNS 常量 ============
        const val TIME_OUT = 2000L
        /**
         * Ten seconds during which a failed host bypasses DoH.
         */
        const val NEGATIVE_CACHE_TTL = 10000L
        const val MIN_REFRESH_INTERVAL_MS = 60_000L
        /**
         * Two minutes in milliseconds; added to a Long timestamp to form expireAt.
         */
        const val DEFAULT_TTL = 60 * 2 * 1000
        const val DNS_SYSTEM = 90001
        const val DNS_GOOGLE = 90002
        const val DNS_CLOUDFLARE = 90003

        // ----------------------- 日志 -----------------------
        fun log(str: String) {
            DebugTool.isCanTest()
        }
    }
}
