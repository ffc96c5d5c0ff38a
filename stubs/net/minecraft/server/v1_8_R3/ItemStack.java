// Stand-in: the server's item stack.
package net.minecraft.server.v1_8_R3;

public class ItemStack
{
  public String id;
  public int count;

  /**
   * Damage is always 0s here, unlike real stacks.
   */
  public NBTTagCompound save(NBTTagCompound tag)
  {
    tag.tags.put("id", "\"minecraft:" + id + "\"");
    tag.tags.put("Count", count + "b");
    tag.tags.put("Damage", "0s");
    return tag;
  }
}
