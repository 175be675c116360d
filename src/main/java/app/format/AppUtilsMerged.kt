/*
 * Gathers unrelated callback implementations and static helpers in one class: bitmap creation and
 * recycling, pass-through casts and constants, a data-binding weak-listener factory, a descriptor
 * supertype lookup, a message-bundle wrapper, a text-input session start, cursor-rectangle
 * reporting, a hand-built Custom Tabs launch and a long encoder registration table. The instance
 * overrides share no fields; each answers its own interface call with its argument, a constant or
 * a fresh object. The companion holds sharedPool plus stateless helpers. updateCursorRect casts
 * the session's b to the k0_2 service, which startTextInput passes into every n0_2 it creates, so
 * it expects sessions made by startTextInput.
 */
package app.format

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.f4_2
import androidx.core.widget.NestedScrollView
import app.common.a2_2
import app.common.a3_2
import app.common.a4_2
import app.common.a5_2
import app.common.a6_2
import app.common.a7_2
import app.common.a8_2
import app.common.a9_2
import app.common.aa_2
import app.common.ab_2
import app.common.ac_2
import app.common.ad_2
import app.common.b2_2
import app.common.b3_2
import app.common.b4_2
import app.common.b5_2
import app.common.b6_2
import app.common.b7_2
import app.common.b8_2
import app.common.b9_2
import app.common.ba_2
import app.common.bb_2
import app.common.bc_2
import app.common.bd_2
import app.common.c2_2
import app.common.c3_2
import app.common.c4_2
import app.common.c5_2
import app.common.c6_2
import app.common.c8_2
import app.common.c9_2
import app.common.ca_2
import app.common.cb_2
import app.common.cc_2
import app.common.cd_2
import app.common.d1_2
import app.common.d2_2
import app.common.d3_2
import app.common.d4
import app.common.d5_2
import app.common.d6_2
import app.common.d7
import app.common.d8_2
import app.common.d9_2
import app.common.db_2
import app.common.dc_2
import app.common.dd_2
import app.common.e2_2
import app.common.e3_2
import app.common.e4_2
import app.common.e5
import app.common.e6_2
import app.common.e8_2
import app.common.e9_2
import app.common.eb_2
import app.common.ec_2
import app.common.ed_2
import app.common.f1_2
import app.common.f2_2
import app.common.f3_2
import app.common.f5_2
import app.common.f6_2
import app.common.f7
import app.common.f8_2
import app.common.f9_2
import app.common.fb_2
import app.common.fc
import app.common.fd_2
import app.common.g1_2
import app.common.g2_2
import app.common.g3_2
import app.common.g4_2
import app.common.g5_2
import app.common.g6_2
import app.common.g7_2
import app.common.g8_2
import app.common.g9_2
import app.common.ga_2
import app.common.gb_2
import app.common.gc_2
import app.common.gd_2
import app.common.h1_2
import app.common.h2_2
import app.common.h3_2
import app.common.h4_2
import app.common.h5_2
import app.common.h6_2
import app.common.h7_2
import app.common.h8_2
import app.common.h9_2
import app.common.ha_2
import app.common.hb_2
import app.common.hc_2
import app.common.hd_2
import app.common.i1_2
import app.common.i2_2
import app.common.i3_2
import app.common.i4_2
import app.common.i5_2
import app.common.i6_2
import app.common.i7_2
import app.common.i8_2
import app.common.i9_2
import app.common.ia_2
import app.common.ib_2
import app.common.ic_2
import app.common.id_2
import app.common.j1_2
import app.common.j2_2
import app.common.j3_2
import app.common.j4_2
import app.common.j5_2
import app.common.j6_2
import app.common.j7_2
import app.common.j8_2
import app.common.j9_2
import app.common.ja_2
import app.common.jb_2
import app.common.jc_2
import app.common.jd_2
import app.common.k1_2
import app.common.k2_2
import app.common.k3_2
import app.common.k4_2
import app.common.k5_2
import app.common.k6_2
import app.common.k7_2
import app.common.k8_2
import app.common.k9_2
import app.common.ka_2
import app.common.kb_2
import app.common.kc_2
import app.common.kd_2
import app.common.l2_2
import app.common.l3_2
import app.common.l4_2
import app.common.l5_2
import app.common.l6_2
import app.common.l7_2
import app.common.l8_2
import app.common.l9_2
import app.common.la_2
import app.common.lb_2
import app.common.lc_2
import app.common.ld_2
import app.common.m1_2
import app.common.m2_2
import app.common.m3_2
import app.common.m4_2
import app.common.m5_2
import app.common.m6_2
import app.common.m7_2
import app.common.m8_2
import app.common.m9_2
import app.common.ma_2
import app.common.mb_2
import app.common.mc_2
import app.common.md_2
import app.common.n1_2
import app.common.n3_2
import app.common.n4_2
import app.common.n5_2
import app.common.n6_2
import app.common.n7_2
import app.common.n8_2
import app.common.n9_2
import app.common.na_2
import app.common.nb_2
import app.common.nc_2
import app.common.o1_2
import app.common.o2_2
import app.common.o3_2
import app.common.o4_2
import app.common.o5_2
import app.common.o6
import app.common.o7_2
import app.common.o8_2
import app.common.o9_2
import app.common.ob_2
import app.common.oc_2
import app.common.od_2
import app.common.p1_2
import app.common.p3_2
import app.common.p4_2
import app.common.p5_2
import app.common.p6_2
import app.common.p7_2
import app.common.p8_2
import app.common.p9_2
import app.common.pb_2
import app.common.pc_2
import app.common.pd_2
import app.common.q1_2
import app.common.q2_2
import app.common.q3_2
import app.common.q4_2
import app.common.q5_2
import app.common.q6_2
import app.common.q7_2
import app.common.q8_2
import app.common.q9_2
import app.common.qa_2
import app.common.qb_2
import app.common.qc_2
import app.common.r1_2
import app.common.r2_2
import app.common.r3_2
import app.common.r4_2
import app.common.r5_2
import app.common.r6_2
import app.common.r7_2
import app.common.r8_2
import app.common.r9_2
import app.common.rb_2
import app.common.rc_2
import app.common.s1_2
import app.common.s2_2
import app.common.s3_2
import app.common.s4_2
import app.common.s5_2
import app.common.s6_2
import app.common.s7_2
import app.common.s8_2
import app.common.sa_2
import app.common.sb_2
import app.common.sc_2
import app.common.t1_2
import app.common.t2_2
import app.common.t3_2
import app.common.t4_2
import app.common.t5_2
import app.common.t6_2
import app.common.t7_2
import app.common.t8_2
import app.common.t9_2
import app.common.tb_2
import app.common.u1_2
import app.common.u2_2
import app.common.u3_2
import app.common.u4_2
import app.common.u5_2
import app.common.u6_2
import app.common.u7_2
import app.common.u8_2
import app.common.u9_2
import app.common.ua_2
import app.common.ub_2
import app.common.uc_2
import app.common.v1_2
import app.common.v2_2
import app.common.v3_2
import app.common.v4_2
import app.common.v5_2
import app.common.v6_2
import app.common.v7_2
import app.common.v8_2
import app.common.v9_2
import app.common.va_2
import app.common.vb_2
import app.common.vc_2
import app.common.w1_2
import app.common.w2_2
import app.common.w3_2
import app.common.w4_2
import app.common.w5_2
import app.common.w6_2
import app.common.w7_2
import app.common.w8_2
import app.common.w9_2
import app.common.wa_2
import app.common.wb_2
import app.common.wc_2
import app.common.x1_2
import app.common.x2_2
import app.common.x3_2
import app.common.x4_2
import app.common.x5_2
import app.common.x6_2
import app.common.x7_2
import app.common.x8_2
import app.common.x9_2
import app.common.xa_2
import app.common.xb_2
import app.common.xc_2
import app.common.y1_2
import app.common.y2_2
import app.common.y3_2
import app.common.y4_2
import app.common.y5_2
import app.common.y6_2
import app.common.y7_2
import app.common.y8_2
import app.common.y9_2
import app.common.ya_2
import app.common.yb_2
import app.common.yc_2
import app.common.z1_2
import app.common.z2_2
import app.common.z3_2
import app.common.z4_2
import app.common.z5_2
import app.common.z6_2
import app.common.z7_2
import app.common.z8_2
import app.common.z9_2
import app.common.za_2
import app.common.zb_2
import app.common.zc_2
import app.util2.ta_2
import com.syleno.mantelematics.R
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.e7_2
import fk.d0_2
import gd.n2_2
import gd.p2_2
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.LinkedHashSet
import kl.c0_2
import lk.f0_2
import n2.e0_2
import n2.g0_2
import n2.h0_2
import n2.k0_2
import n2.n0_2
import ol.m0_2
import sk.a0_2
import app.utils.e1_2
import app.utils.l1_2
import zj.x0_2
import zj.z_2

/**
 * One class implementing many unrelated callback interfaces. Each override serves one of them, and
 * the companion holds the shared objects and static helpers.
 *
 * The library members that R8 merged into AppUtils (callback interfaces of Glide, data binding, Compose text input,
 * kotlin-reflect and the ML Kit encoders), moved here from AppUtils.kt. Their library classes stand under obfuscated
 * names that have no counterpart here, so this file stays out of the build (left-out.txt).
 */
class AppUtilsMerged() : androidx.core.widget.k_2, androidx.databinding.d_2, kd.f_2, m2.e_2, o4.b_2, bk.c_2, ib.d_2,
    e6.d_2, n2_2, te.e_2, kk.g_2, wl.a_2, n6.a_2, m0_2, s0.c_2, kd.a_2 {

    /**
     * A plain cast with no copy: the caller gets the same array object, and any non-ByteArray
     * argument throws ClassCastException.
     */
    override fun c_3(`object`: Any): Any {
        return `object` as ByteArray
    }

    /**
     * The result of c7_2.y.a() is only cast to e7_2 and then dropped, so a value of another type
     * throws ClassCastException before anything is returned. The Long that comes back is read from
     * e7_2.g.b() and boxed as Any.
     */
    override fun a(): Any {
        val unusedList = p2_2.a
        c7_2.y.a() as e7_2
        val value: Long = e7_2.g.b() as Long
        return value
    }

    /**
     * Each call allocates a fresh bitmap of the requested size and config, and no pool is
     * consulted. Bitmap.createBitmap throws IllegalArgumentException when width or height is zero
     * or less.
     */
    override fun f(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Same body as f: a new bitmap on every call, with the same size rules.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Frees the bitmap's pixel memory at once, so the caller must not draw or read it after this
     * returns.
     */
    override fun d(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Hands back the given config unchanged. The second argument does not affect the result.
     */
    override fun j(config: d6.c0_2, packageNumber: b6.k_2): d6.c0_2 {
        return config
    }

    /**
     * No-op for any scroll position.
     */
    override fun h(nestedScrollView: NestedScrollView, scrollX: Int) {}
    /**
     * Gives null for every type parameter, so callers always take their no-result path.
     */
    override fun g(javaTypeParameter: d0_2): x0_2? {
        return null
    }

    /**
     * Fetches the ch.g_2 instance that config.a holds under the class key and wraps it in ih.c_2.
     * A value of another type stored under that key throws ClassCastException here.
     */
    override fun K(config: f4_2): Any {
        return ih.c_2(config.a(ch.g_2::class.java) as ch.g_2)
    }

    /**
     * Only zj.g_2 descriptors are accepted, and others throw ClassCastException. The list returned
     * by h().n() goes through zi.r_2.P, then xl.m_2.o0 with f0_2.x, and zi.n_2 wraps the outcome
     * together with the constant 2.
     */
    override fun x(descriptor: Any?): Iterable<Any?> {
        val directInterface: zj.i_2 = descriptor as zj.g_2
        val unusedFlag = lk.h0_2.p
        val supertypes = directInterface.h().n()
        return zi.n_2(
            2,
            xl.m_2.o0(zi.r_2.P(supertypes), f0_2.x)
        )
    }

    /**
     * Ignores the value it is given.
     */
    override fun i(i: Int) {}

    /**
     * A bundle holding the "google.messenger" key is never passed on: b9_2.u then gets null, the
     * same as for a null bundle. For example, a bundle with only a "title" key goes through as it
     * is, while one that also has "google.messenger" yields b9_2.u(null).
     */
    override fun w(message: Any?): kd.r_2 {
        val remoteMessage = message as Bundle?
        val unusedFlag = ac.a_2.h
        return if (remoteMessage != null && remoteMessage.containsKey("google.messenger")) {
            b9_2.u(null)
        } else {
            b9_2.u(remoteMessage)
        }
    }

    /**
     * Always null, whatever type is asked for.
     */
    override fun k(type: kd.g_2): Any? {
        val flexibleType = zc.c_2.k
        return null
    }

    /**
     * A new o_2 is built for each call from the binding, its local field id, the shared reference
     * queue and a fixed 0, and only its b field is returned to data binding.
     */
    override fun J(
        observer: androidx.databinding.ViewDataBinding,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<*>
    ): androidx.databinding.u_2 {
        return androidx.databinding.o_2(observer, localFieldId, referenceQueue, 0).b
    }

    /**
     * True unless u0 reports bk.d_2.a among the return type's annotations. The class descriptor
     * does not affect the answer.
     */
    override fun e(classDescriptor: ml.j_2, returnType: ml.s_2): Boolean {
        return !returnType.annotations.u0(bk.d_2.a)
    }

    companion object {
        /**
         * Built once, when the companion is first loaded, with the argument 5, and shared by every
         * caller as a static field.
         */
        @JvmField
        val sharedPool = ce.e_2(5)

        @JvmStatic
        fun startTextInput(
            textInputService: g0_2,
            value: e0_2,
            editProcessor: n2.h_2,
            imeOptions: n2.l_2,
            onValueChange: w0.m_2,
            onImeActionPerformed: w0.m_2
        ): n0_2 {
            // The holder is handed to q0.p_2 before any session exists and is filled only at the
            // end, so the object built there can reach the session through the holder, not through
            // a value captured now.
            var inputSessionToWaitFor: kotlin.jvm.internal.x_2 = kotlin.jvm.internal.x_2()
            val emit = q0.p_2(6, editProcessor, onValueChange, inputSessionToWaitFor)
            val platformService = textInputService.a
            // The platform service must be a k0_2, and any other implementation throws
            // ClassCastException before any state is touched.
            val androidService = platformService as k0_2
            val pendingState = androidService.c
            // A pending state left from an earlier start has its a copied into its own b.c before
            // the new value is stored. When no state is pending, nothing is copied.
            if (pendingState != null) {
                pendingState.b.c = pendingState.a
            }
            // Value, IME options and both callbacks are stored before the StartInput request at
            // 794, so that request runs with the new editor state and not the previous one.
            androidService.g = value
            androidService.h = imeOptions
            androidService.e = emit
            androidService.f = onImeActionPerformed
            androidService.a(h0_2.StartInput)
            // The new session replaces whatever session textInputService.b held before, and the
            // same object goes into the holder and back to the caller.
            val session = n0_2(textInputService, platformService)
            textInputService.b.set(session)
            inputSessionToWaitFor.x = session
            return session
        }

        @JvmStatic
        fun toModality(kind: a0_2?): z_2 {
            // the enum's ordinal goes through its switch map before the cases are matched
            val index = if (kind == null) -1 else c0_2.`$SwitchMap$sk$a0_2`[kind.ordinal]
            // A null kind becomes index -1, and any index outside 1 to 4 also lands on FINAL. For
            // example, an ordinal whose switch-map entry is 3 gives ABSTRACT.
            return when (index) {
                1 -> z_2.FINAL
                2 -> z_2.OPEN
                3 -> z_2.ABSTRACT
                4 -> z_2.SEALED
                else -> z_2.FINAL
            }
        }

        @JvmStatic
        fun updateCursorRect(
            value: e0_2,
            textDelegate: e1_2,
            textLayoutResult: h2.t_2,
            layoutCoordinates: a2.l_2,
            inputSession: n0_2,
            imeOptions: Boolean,
            offsetMapping: n2.r_2
        ) {
            // Returns at once when the flag is false, so no rectangle is computed or reported.
            if (!imeOptions) return
            // The selection value b goes through h2.u_2.d and offsetMapping.u0, so the offset
            // below is in layout coordinates rather than in the raw value.
            val cursorOffset = offsetMapping.u0(h2.u_2.d(value.b))
            // Three cases: an offset inside the laid-out text uses its own box. An offset at or
            // past the end that is not zero uses the box of the character before it. Only offset 0
            // of an empty text falls through to the default caret. For example, with 5 characters,
            // offset 2 uses b(2), offset 5 uses b(4), and an empty text with offset 0 uses the
            // 1-wide box.
            val rect: p1.d_2 = if (cursorOffset < textLayoutResult.a.a.length) {
                textLayoutResult.b(cursorOffset)
            } else if (cursorOffset != 0) {
                textLayoutResult.b(cursorOffset - 1)
            } else {
                // empty text: a caret one unit wide and as tall as one default line
                val size = l1_2.a(
                    textDelegate.b,
                    textDelegate.g,
                    textDelegate.h,
                    l1_2.a,
                    1
                )
                // The caret's height comes from t2.i_2.b(size), where size is measured by l1_2.a
                // from the delegate's b, g and h fields with l1_2.a and 1.
                p1.d_2(0f, 0f, 1f, t2.i_2.b(size).toFloat())
            }
            val rect2 = rect
            // Only the rectangle's left and top are moved into the coordinates that
            // layoutCoordinates.E returns. The size is carried over unchanged as right minus left
            // and bottom minus top; for example, a box from (10, 20) to (12, 40) becomes a 2-by-20
            // rectangle at the converted corner.
            val topLeft = mc.a_2.b(rect2.a, rect2.b)
            val topLeft2 = layoutCoordinates.E(topLeft)
            val rect3 = GeometryUtils.rectOf(
                mc.a_2.b(p1.c_2.c(topLeft2), p1.c_2.d(topLeft2)),
                ta_2.b(rect2.c - rect2.a, rect2.d - rect2.b)
            )
            // The rectangle is reported only while inputSession.a() returns true, and the
            // session's b must be the k0_2 service that startTextInput placed there.
            if (inputSession.a()) {
                val session = inputSession.b as k0_2
                // Each float edge goes through xb_2.u to get the integer edges an
                // android.graphics.Rect needs, and the result stays in session.k.
                session.k = Rect(
                    xb_2.u(rect3.a),
                    xb_2.u(rect3.b),
                    xb_2.u(rect3.c),
                    xb_2.u(rect3.d)
                )
                // The view asks for the rectangle to be shown on screen only while session.i is
                // empty. It gets a new Rect built from session.k, so the stored field object is
                // not the one passed to the view.
                if (session.i.isEmpty()) {
                    val focusedRect = session.k
                    if (focusedRect != null) {
                        session.a.requestRectangleOnScreen(Rect(focusedRect))
                    }
                }
            }
        }


        // The first commit's body of AppUtils.openCustomTab: androidx.browser's CustomTabsIntent.Builder inlined under
        // obfuscated names. AppUtils.kt opens the tab through the library's own builder instead.
        @JvmStatic
        fun openCustomTab(context: Context, url: Uri) {
            // Builds the VIEW intent and its extras by hand, then launches it. Every extra is
            // written before the launch, because the launch uses the intent that holds them.
            val intent = Intent("android.intent.action.VIEW")
            val mode = t5.o_2(1)
            val color = t5.o_2(1)
            // toolbar color forced to full opacity
            val toolbarColor = h3.j_2.b(context, R.color.syleno_orange) or -0x1000000
            // The opaque toolbar color goes into color.x before color.y, X and Y are read back
            // into the color scheme parameters, so those parameters carry the forced-opaque value.
            color.x = toolbarColor
            val colorSchemeParams = u7.c_2(
                toolbarColor,
                color.y as Int?,
                color.X as Int?,
                color.Y as Int?
            )
            val sparseArray = SparseArray<Bundle>()
            // Key 1 of the sparse array holds the color scheme bundle, and the whole array goes
            // into the intent as COLOR_SCHEME_PARAMS at 892.
            sparseArray.put(1, colorSchemeParams.f())
            // The session extra is written only when the intent lacks one, and it is written with
            // a null value, so the key is present without a session.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val bundle = Bundle()
                g3.m_2.b(bundle, "android.support.customtabs.extra.SESSION", null)
                intent.putExtras(bundle)
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            // The default parameters come from the mode object's four fields and are merged
            // directly into the intent's extras, apart from the per-scheme array.
            intent.putExtras(u7.c_2(mode.x as Int?, mode.y as Int?, mode.X as Int?, mode.Y as Int?).f())
            val bundle = Bundle()
            bundle.putSparseParcelableArray("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS", sparseArray)
            intent.putExtras(bundle)
            // SHARE_STATE is set to 0.
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
            val i = Build.VERSION.SDK_INT
            // From API 24 on, the device's language tags go out as an Accept-Language header. An
            // empty tag string adds nothing, and an Accept-Language value already in the headers
            // bundle is kept.
            if (i >= 24) {
                val languageTags = n.a_2.a()
                if (!TextUtils.isEmpty(languageTags)) {
                    val bundle2 = if (intent.hasExtra("com.android.browser.headers")) {
                        intent.getBundleExtra("com.android.browser.headers")
                    } else {
                        Bundle()
                    }
                    if (!bundle2!!.containsKey("Accept-Language")) {
                        bundle2.putString("Accept-Language", languageTags)
                        intent.putExtra("com.android.browser.headers", bundle2)
                    }
                }
            }
            // The data URL is set on the intent that t5.l_2 holds in y, and h3.a_2.b starts it
            // with the options bundle from X, which may be null.
            val obj = t5.l_2(intent, 1, null)
            (obj.y as Intent).setData(url)
            h3.a_2.b(context, obj.y as Intent, obj.X as Bundle?)
        }
    }

    /**
     * No-op.
     */
    override fun l() {

    }

    /**
     * Pairs each key class with the a instance of another class through config.a, one call per
     * pair, in the order written. The method reads and keeps no state of this object, so it can be
     * called on any instance.
     */
    fun registerEncoders(config: jf.a_2) {
        config.a(ga_2::class.java, p5_2.a)
        config.a(uc_2::class.java, f8_2.a)
        config.a(ha_2::class.java, q5_2.a)
        config.a(ka_2::class.java, s5_2.a)
        config.a(ia_2::class.java, r5_2.a)
        config.a(ja_2::class.java, t5_2.a)
        config.a(i9_2::class.java, r4_2.a)
        config.a(h9_2::class.java, q4_2.a)
        config.a(x9_2::class.java, i5_2.a)
        config.a(pc_2::class.java, x7_2.a)
        config.a(g9_2::class.java, p4_2.a)
        config.a(f9_2::class.java, o4_2.a)
        config.a(gb_2::class.java, o6.a)
        config.a(pd_2::class.java, b5_2.a)
        config.a(t9_2::class.java, e5.a)
        config.a(q9_2::class.java, a5_2.a)
        config.a(hb_2::class.java, p6_2.a)
        config.a(mc_2::class.java, u7_2.a)
        config.a(nc_2::class.java, v7_2.a)
        config.a(lc_2::class.java, t7_2.a)
        config.a(qa_2::class.java, z5_2.a)
        config.a(od_2::class.java, y3_2.a)
        config.a(sa_2::class.java, a6_2.a)
        config.a(pb_2::class.java, x6_2.a)
        config.a(sb_2::class.java, a7_2.a)
        config.a(rb_2::class.java, z6_2.a)
        config.a(qb_2::class.java, y6_2.a)
        config.a(bc_2::class.java, j7_2.a)
        config.a(cc_2::class.java, k7_2.a)
        config.a(ec_2::class.java, m7_2.a)
        config.a(dc_2::class.java, l7_2.a)
        config.a(na_2::class.java, y5_2.a)
        config.a(fc::class.java, n7_2.a)
        config.a(gc_2::class.java, o7_2.a)
        config.a(hc_2::class.java, p7_2.a)
        config.a(ic_2::class.java, q7_2.a)
        config.a(kc_2::class.java, r7_2.a)
        config.a(jc_2::class.java, s7_2.a)
        config.a(ac_2::class.java, f7.a)
        config.a(ba_2::class.java, n5_2.a)
        config.a(yb_2::class.java, h7_2.a)
        config.a(xb_2::class.java, g7_2.a)
        config.a(zb_2::class.java, i7_2.a)
        config.a(oc_2::class.java, w7_2.a)
        config.a(ad_2::class.java, l8_2.a)
        config.a(u8_2::class.java, d4.a)
        config.a(s8_2::class.java, b4_2.a)
        config.a(r8_2::class.java, a4_2.a)
        config.a(t8_2::class.java, c4_2.a)
        // Entries spelled bd.f4_2, bd.e1_2, bd.p2_2, bd.n2_2, bd.ta_2, bd.l1_2, bd.c7_2 and
        // bd.e7_2 carry their package because the same simple names are imported from other
        // packages (androidx.appcompat.widget, app.utils, gd, app.util2 and
        // com.google.android.gms.internal.measurement). An unqualified name there would bind to
        // the wrong class.
        config.a(w8_2::class.java, bd.f4_2.a)
        config.a(v8_2::class.java, e4_2.a)
        config.a(x8_2::class.java, g4_2.a)
        config.a(y8_2::class.java, h4_2.a)
        config.a(z8_2::class.java, i4_2.a)
        config.a(a9_2::class.java, j4_2.a)
        config.a(b9_2::class.java, k4_2.a)
        config.a(k2_2::class.java, u3_2.a)
        config.a(m2_2::class.java, w3_2.a)
        config.a(l2_2::class.java, v3_2.a)
        config.a(z9_2::class.java, l5_2.a)
        config.a(j9_2::class.java, s4_2.a)
        config.a(f1_2::class.java, o2_2.a)
        // Both halves of this pair are bd-qualified, because e1_2 and p2_2 without a prefix
        // resolve to the app.utils and gd imports.
        config.a(bd.e1_2::class.java, bd.p2_2.a)
        config.a(o9_2::class.java, y4_2.a)
        config.a(h1_2::class.java, q2_2.a)
        config.a(g1_2::class.java, r2_2.a)
        config.a(t1_2::class.java, c3_2.a)
        config.a(s1_2::class.java, d3_2.a)
        config.a(j1_2::class.java, s2_2.a)
        config.a(i1_2::class.java, t2_2.a)
        config.a(z1_2::class.java, i3_2.a)
        config.a(y1_2::class.java, j3_2.a)
        config.a(d2_2::class.java, m3_2.a)
        config.a(c2_2::class.java, n3_2.a)
        config.a(j2_2::class.java, s3_2.a)
        config.a(i2_2::class.java, t3_2.a)
        config.a(f2_2::class.java, o3_2.a)
        config.a(e2_2::class.java, p3_2.a)
        config.a(h2_2::class.java, q3_2.a)
        config.a(g2_2::class.java, r3_2.a)
        config.a(id_2::class.java, a8_2.a)
        config.a(bd_2::class.java, t4_2.a)
        config.a(fd_2::class.java, x5_2.a)
        config.a(ed_2::class.java, w5_2.a)
        config.a(cd_2::class.java, c5_2.a)
        config.a(hd_2::class.java, z7_2.a)
        config.a(gd_2::class.java, y7_2.a)
        config.a(jd_2::class.java, b8_2.a)
        config.a(dd_2::class.java, j5_2.a)
        config.a(md_2::class.java, n8_2.a)
        config.a(ld_2::class.java, o8_2.a)
        config.a(kd_2::class.java, m8_2.a)
        config.a(qc_2::class.java, c8_2.a)
        config.a(y9_2::class.java, k5_2.a)
        config.a(ca_2::class.java, o5_2.a)
        config.a(q8_2::class.java, z3_2.a)
        config.a(u9_2::class.java, f5_2.a)
        config.a(aa_2::class.java, m5_2.a)
        config.a(p9_2::class.java, z4_2.a)
        config.a(l9_2::class.java, v4_2.a)
        config.a(m9_2::class.java, w4_2.a)
        config.a(k9_2::class.java, u4_2.a)
        config.a(n9_2::class.java, x4_2.a)
        config.a(ma_2::class.java, v5_2.a)
        config.a(la_2::class.java, u5_2.a)
        // bd.n2_2 is written in full because the plain n2_2 here is the gd interface this class
        // implements.
        config.a(d1_2::class.java, bd.n2_2.a)
        config.a(xc_2::class.java, i8_2.a)
        config.a(zc_2::class.java, k8_2.a)
        config.a(yc_2::class.java, j8_2.a)
        config.a(p8_2::class.java, x3_2.a)
        config.a(e9_2::class.java, n4_2.a)
        config.a(d9_2::class.java, m4_2.a)
        config.a(c9_2::class.java, l4_2.a)
        config.a(db_2::class.java, l6_2.a)
        config.a(fb_2::class.java, n6_2.a)
        config.a(eb_2::class.java, m6_2.a)
        config.a(r1_2::class.java, a3_2.a)
        config.a(q1_2::class.java, b3_2.a)
        config.a(ib_2::class.java, q6_2.a)
        config.a(lb_2::class.java, t6_2.a)
        config.a(jb_2::class.java, r6_2.a)
        config.a(kb_2::class.java, s6_2.a)
        config.a(v1_2::class.java, e3_2.a)
        config.a(u1_2::class.java, f3_2.a)
        config.a(sc_2::class.java, e8_2.a)
        config.a(rc_2::class.java, d8_2.a)
        config.a(vc_2::class.java, g8_2.a)
        config.a(wc_2::class.java, h8_2.a)
        config.a(tb_2::class.java, b7_2.a)
        // bd.e7_2 and bd.c7_2 are spelled out because the plain names refer to the measurement
        // classes used in a().
        config.a(wb_2::class.java, bd.e7_2.a)
        config.a(ub_2::class.java, bd.c7_2.a)
        config.a(vb_2::class.java, d7.a)
        config.a(w9_2::class.java, h5_2.a)
        config.a(b2_2::class.java, k3_2.a)
        config.a(a2_2::class.java, l3_2.a)
        config.a(v9_2::class.java, g5_2.a)
        config.a(r9_2::class.java, d5_2.a)
        config.a(mb_2::class.java, u6_2.a)
        config.a(ob_2::class.java, w6_2.a)
        config.a(nb_2::class.java, v6_2.a)
        config.a(x1_2::class.java, g3_2.a)
        config.a(w1_2::class.java, h3_2.a)
        config.a(wa_2::class.java, e6_2.a)
        config.a(xa_2::class.java, f6_2.a)
        config.a(ya_2::class.java, g6_2.a)
        config.a(n1_2::class.java, w2_2.a)
        config.a(m1_2::class.java, x2_2.a)
        // bd.ta_2 is qualified because the plain ta_2 is the app.util2 helper that
        // updateCursorRect uses for the size.
        config.a(bd.ta_2::class.java, b6_2.a)
        config.a(ua_2::class.java, c6_2.a)
        config.a(va_2::class.java, d6_2.a)
        config.a(bd.l1_2::class.java, u2_2.a)
        config.a(k1_2::class.java, v2_2.a)
        config.a(za_2::class.java, h6_2.a)
        config.a(ab_2::class.java, i6_2.a)
        config.a(bb_2::class.java, j6_2.a)
        config.a(cb_2::class.java, k6_2.a)
        config.a(p1_2::class.java, y2_2.a)
        // The last pair. Leaving out or reordering a line changes which classes config.a receives
        // or in what order, so a new pair is one more call with its own key class.
        config.a(o1_2::class.java, z2_2.a)
    }
}
