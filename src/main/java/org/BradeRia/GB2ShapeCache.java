package org.BradeRia;

import android.util.Xml;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.xmlpull.v1.XmlPullParser;

/**
 * Body shapes read from plist files of the assets. Under "bodies", each shape has an
 * "anchorpoint" "{x,y}" (a fraction of its image) and "fixtures", each with density, friction,
 * restitution and "polygons": lists of "{x,y}" vertices in image pixels around the anchor point.
 */
public class GB2ShapeCache 
{
	/**
	 * Created on first use; every caller then shares this one instance and its loaded shapes.
	 */
	static GB2ShapeCache sharedShapeCache_ = null;

	/**
	 * Shape name to its plist dict. A later file with a shape of the same name replaces the
	 * earlier entry.
	 */
	HashMap<String, Map<String, Object>> shapeObjects = new HashMap<String, Map<String, Object>>();

	public static GB2ShapeCache sharedShapeCache()
	{
		if(sharedShapeCache_==null)
			sharedShapeCache_ = new GB2ShapeCache();
		return sharedShapeCache_;
	}

	@SuppressWarnings("unchecked")
	public void addShapesWithFile(String plist)
	{
		try
		{
			InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(plist);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			// nextTag() skips the XML prolog and whitespace. readValue() must start on the root
			// dict's start tag.
			parser.nextTag(); // <plist>
			parser.nextTag(); // its <dict>
			Map<String, Object> root = (Map<String, Object>) readValue(parser);
			in.close();

			// Any failure lands in the catch below and is rethrown with the file name. This
			// includes a missing asset, bad XML or a file without "bodies".
			Map<String, Object> bodies = (Map<String, Object>) root.get("bodies");
			for (String name : bodies.keySet())
				shapeObjects.put(name, (Map<String, Object>) bodies.get(name));
		}
		catch (Exception e)
		{
			throw new RuntimeException("cannot read " + plist, e);
		}
	}

	/** Reads the plist value whose start tag the parser is on: a dict, array, string or real. */
	Object readValue(XmlPullParser parser) throws Exception
	{
		String tag = parser.getName();
		if (tag.equals("dict"))
		{
			Map<String, Object> dict = new HashMap<String, Object>();
			// Each entry is <key>text</key> and then one value element. The loop ends on this
			// dict's own end tag.
			while (parser.nextTag() == XmlPullParser.START_TAG)
			{
				String key = parser.nextText();
				// nextText() leaves the parser on </key>, so this steps onto the value's start
				// tag.
				parser.nextTag();
				// readValue() always returns with the parser on the value's end tag, so the next
				// nextTag() finds the next key or </dict>.
				dict.put(key, readValue(parser));
			}
			return dict;
		}
		if (tag.equals("array"))
		{
			List<Object> array = new ArrayList<Object>();
			while (parser.nextTag() == XmlPullParser.START_TAG)
				array.add(readValue(parser));
			return array;
		}
		String text = parser.nextText();
		// Only <real> becomes a Float. Any other leaf, <integer> included, stays a String, so the
		// (Float) casts in addScaledFixturesToBody need <real> values.
		return tag.equals("real") ? (Object) Float.valueOf(text) : text;
	}

	/** "{x,y}" as a point. */
	static CGPoint toPoint(Object s)
	{
		// "{12.5, -3}" gives (12.5, -3). Text without a comma throws.
		String[] xy = ((String) s).replace("{", "").replace("}", "").split(",");
		return CGPoint.ccp(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
	}

	public CGPoint anchorPointForShape(String shape)
	{
		// A shape name that was never loaded throws NullPointerException.
		return toPoint(shapeObjects.get(shape).get("anchorpoint"));
	}

	/**
	 * Adds the shape's fixtures to the body, scaled by the sprite's scale and brought from pixels
	 * to metres at GB.PTM_RATIO pixels per metre.
	 */
	@SuppressWarnings("unchecked")
	public void addScaledFixturesToBody(Body body, String shape, CCSprite sprite)
	{
		List<Object> fixtures = (List<Object>) shapeObjects.get(shape).get("fixtures");
		for (Object f : fixtures)
		{
			Map<String, Object> fixture = (Map<String, Object>) f;
			for (Object p : (List<Object>) fixture.get("polygons"))
			{
				List<Object> points = (List<Object>) p;
				Vector2[] vertices = new Vector2[points.size()];
				for (int i = 0; i < vertices.length; i++)
				{
					CGPoint pt = toPoint(points.get(i));
					// A vertex at x 64 px on a sprite scaled 1.5 becomes 96 px, which is 96 /
					// PTM_RATIO metres.
					vertices[i] = new Vector2(pt.x * sprite.getScaleX() / GB.PTM_RATIO,
							pt.y * sprite.getScaleY() / GB.PTM_RATIO);
				}
				PolygonShape poly = new PolygonShape();
				// Box2D takes convex polygons of 3 to 8 vertices, so each listed polygon must
				// already be one.
				poly.set(vertices);

				FixtureDef shapeDef = new FixtureDef();
				shapeDef.shape = poly;
				shapeDef.density = (Float) fixture.get("density");
				shapeDef.friction = (Float) fixture.get("friction");
				shapeDef.restitution = (Float) fixture.get("restitution");
				// One fixture per polygon. Every polygon of a plist fixture gets that fixture's
				// density, friction and restitution.
				body.createFixture(shapeDef);
			}
		}
	}
}
