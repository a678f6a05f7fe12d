/*
 * Robolectric tests that build library classes directly and check their output: a cut-corner shape
 * path, two templates writing JSON, a file loader confined to its folder, and a url and header
 * hook. The hook test changes a static flag and a static map, and restores both in finally so
 * later tests start as before.
 */
package app.ui;

import static org.junit.Assert.*;

import android.graphics.*;
import com.bykv.vk.openvk.preload.geckox.loader.NormalFileLoader;
import com.bytedance.sdk.component.nn.xoo.fh;
import com.bytedance.sdk.openadsdk.utils.yzz;
import com.bytedance.sdk.openadsdk.zt.*;
import com.yandex.div.internal.template.Field;
import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void cutCornerRectangle() {
		ShapeAppearance a = new ShapeAppearance();
		a.topLeftCornerSize = a.topRightCornerSize = a.bottomRightCornerSize = a.bottomLeftCornerSize = new CornerSize(20);
		a.topLeftCorner = a.topRightCorner = a.bottomRightCorner = a.bottomLeftCorner = new CornerTreatment();
		a.topEdge = a.rightEdge = a.bottomEdge = a.leftEdge = "line";
		ShapeStateHolder h = new ShapeStateHolder();
		ShapePathState s = new ShapePathState();
		// These bits are set beforehand so the isEmpty check shows the builder cleared them.
		s.incompatibleShadowOps.set(0, 8);
		h.owner = s;
		Path p = new Path();
		new ShapeCornerPathBuilder().buildShapePath(a, 1, new RectF(0, 0, 100, 100), h, p);
		Region r = new Region();
		// The clip region is larger than the 100 by 100 rectangle, so no edge of the path is cut
		// off.
		r.setPath(p, new Region(-9, -9, 109, 109));
		// Each corner is cut by 20: (5, 5) has x + y = 10 < 20 and lies outside, while (15, 15)
		// has 30 and lies inside.
		assertTrue(r.contains(50, 50) && r.contains(50, 2) && r.contains(2, 50) && r.contains(15, 15) && r.contains(85, 85));
		assertFalse(r.contains(5, 5) || r.contains(95, 5) || r.contains(95, 95) || r.contains(5, 95) || r.contains(50, 105));
		assertTrue(s.incompatibleShadowOps.isEmpty());
		for (int i = 0; i < 4; i++) {
			assertNotNull(s.cornerShadowOps[i]);
			assertNotNull(s.edgeShadowOps[i]);
		}
	}

	@Test
	public void templatesWriteSetFields() {
		assertEquals("{\"key\":\"k\",\"value\":5}",
				new VariableTemplate(new Field<>("k"), new Field<>(5), new Field<>(null)).writeToJSON().toString());
		assertEquals("{\"name\":\"n\",\"value\":true}",
				new NameValueTemplate(new Field<>("n"), new Field<>(true)).writeToJSON().toString());
	}

	@Test
	public void fileLoaderStaysInChannel() throws Exception {
		File dir = tmp.newFolder("ch");
		Files.write(tmp.newFolder("ch", "res").toPath().resolve("a"), "hi".getBytes());
		NormalFileLoader l = new NormalFileLoader(tmp.getRoot());
		try (InputStream in = l.getInputStream(dir, "a")) {
			assertEquals("hi", new String(in.readAllBytes()));
		}
		try {
			// A path climbing out of the channel folder must throw an IOException, not open a
			// file.
			l.getInputStream(dir, "../../x");
			fail();
		} catch (IOException e) {
			assertEquals("file not found", e.getMessage());
		}
		assertTrue(l.exists(dir, "a"));
		assertFalse(l.exists(dir, "b"));
	}

	@Test
	public void headerHook() {
		boolean was = yzz.enabled;
		try {
			fh req = new fh();
			yzz.enabled = true;
			assertEquals("u", yd.psq(req, "u"));
			xoo.entries.put("net", (t, u) -> Map.of("url", "v", "header", Map.of("h", "v")));
			assertEquals("v", yd.psq(req, "u"));
			assertEquals(Map.of("h", "v"), req.headers);
			yzz.enabled = false;
			assertEquals("u", yd.psq(req = new fh(), "u"));
			assertTrue(req.headers.isEmpty());
		} finally {
			xoo.entries.remove("net");
			yzz.enabled = was;
		}
	}
}
